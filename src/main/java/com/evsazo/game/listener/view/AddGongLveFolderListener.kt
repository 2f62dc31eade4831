/*
 * Single callback that hands over the entered name for a new folder.
 */
package com.evsazo.game.listener.view

interface AddGongLveFolderListener {
    fun addNewFolder(folderName: String)
}
