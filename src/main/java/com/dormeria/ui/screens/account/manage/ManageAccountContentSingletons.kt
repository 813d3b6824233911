/*
 * Supplies two fixed composable text blocks, each a full-width string-resource line: one in the h6
 * style, one in body1. As properties of an object, each lambda is created once and the same
 * instance is reused wherever it is passed.
 */
package com.dormeria.ui.screens.account.manage

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dormeria.R

internal object ManageAccountContentSingletons {
    val lambda1: @Composable () -> Unit = {
        Text(
            stringResource(id = R.string.account_deletion),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.h6,
        )
    }
    val lambda2: @Composable () -> Unit = {
        Text(
            stringResource(id = R.string.account_deletion_confirm),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.body1,
        )
    }
}
