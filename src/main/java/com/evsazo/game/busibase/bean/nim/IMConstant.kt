/*
 * Groups string constants for message types and routers in nested classes, each reached through
 * its companion, as in IMConstant.Type.GROUP_MSG_NOTICE.
 */
package com.evsazo.game.busibase.bean.nim

class IMConstant {
    /**
     * The outer companion is empty; the constants live only in the nested classes.
     */
    companion object

    class Type {
        companion object {

            const val GROUP_MSG_NOTICE = "GROUP_MSG_NOTICE"


            const val USER_ORDER_EXCHANGE_SYS_MSG = "USER_ORDER_EXCHANGE_SYS_MSG"

            const val USER_ORDER_EXCHANGE_STATE_MSG = "USER_ORDER_EXCHANGE_STATE_MSG"


        }
    }

    class Router {
        companion object {
            const val PRIVATE_MESSAGE_PAGE = "PRIVATE_MESSAGE_PAGE"


            const val BLIND_BOX_ORDER_LIST_FINISHED = "BLIND_BOX_ORDER_LIST_FINISHED"


        }
    }
}
