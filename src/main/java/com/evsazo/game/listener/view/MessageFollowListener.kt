/*
 * Adds no members to FollowListener and only gives it a distinct type name.
 */
package com.evsazo.game.listener.view

interface MessageFollowListener<T> : FollowListener<T> {
}
