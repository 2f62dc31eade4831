/*
 * Four post kinds, declared as Dynamic, Article, Video, Vote.
 */
package com.evsazo.game.ui.post

enum class PostType {
    Dynamic,
    Article,
    Video,
    Vote
}
