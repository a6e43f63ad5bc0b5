/*
 * Stand-in for material-dialogs 0.9 (the registry's build needs the retired Android Support
 * Library): the button a SingleButtonCallback reports.
 */
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE
}
