/*
 * Formats a permission entry as a dash-prefixed line of its description text.
 */
package com.bl.aisphhcz.utils

object PermissionDescriptionFormatter : (PermissionHelper.PermissionInfo) -> CharSequence {
    override fun invoke(info: PermissionHelper.PermissionInfo): CharSequence =
        "- ${info.description}"
}
