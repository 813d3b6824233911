// Stand-in for florent37 runtime-permission-kotlin: the failure of a permission request.
package com.github.florent37.runtimepermission.kotlin

/**
 * Thrown when not every asked permission was granted: [denied] may be asked again (the system would
 * show a rationale), [foreverDenied] may not.
 */
class PermissionException(
    val denied: List<String>,
    val foreverDenied: List<String>,
) : Exception("Permissions denied: $denied, denied forever: $foreverDenied")
