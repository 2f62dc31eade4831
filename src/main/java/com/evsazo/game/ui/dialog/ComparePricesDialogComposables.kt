/*
 * Holds a shared close-icon composable: a 24 dp light grey Close icon with an empty content
 * description, reusable wherever a compose dialog needs a close control.
 */
package com.evsazo.game.ui.dialog

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ComparePricesDialogComposables {
    val closeIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Close, "", Modifier.size(24.dp), Color(0xFFC7C7C7))
    }
}
