/*
 * Holds a module's tag, title, three icon ids and its show and open flags; toString prints every
 * field.
 */
package com.velratro.tmc.index.bean

class Module(var tag: Int,
             var title: String,
             var meIc: Int,
             var ic: Int,
             var defultIc: Int,
             var isShow: Boolean,
             var isOpen: Boolean
) {

    override fun toString(): String {
        return "Module(tag=$tag, title='$title', meIc=$meIc, ic=$ic, defultIc=$defultIc, isShow=$isShow, isOpen=$isOpen)"
    }
}
