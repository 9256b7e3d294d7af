package com.brinetia.ui.view.dialog

/**
 * Receiver of a dialog's header content.
 *
 * @property dismiss Hides the header again
 */
class DialogScope(val dismiss: () -> Unit)

/**
 * Receiver of a dialog's body content.
 *
 * @property confirm Runs the dialog's confirm action
 */
class DialogWithButtonsScope(val confirm: () -> Unit)
