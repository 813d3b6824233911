package com.dormeria.lib.notifications
