/*
 * Declares an empty class with no members or behavior.
 */
package com.evsazo.game.busibase.bean

class KotlinBean
