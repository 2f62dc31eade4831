/*
 * Names three kinds of video source: Single, List and Album.
 */
package com.evsazo.game.ui.fragment.video

enum class VideoSourceType {
    Single,
    List,
    Album,
}
