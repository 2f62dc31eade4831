/*
 * Kinds of photo source used by the post screens.
 */
package com.evsazo.game.ui.post

enum class PhotoSourceType {
    Dynamic,
    Single,
    Triple,
    Article,
    Video,
    WebService
}
