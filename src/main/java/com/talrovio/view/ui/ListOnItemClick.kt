/*
 * Click callback that hands the listener a row's prs_id and name.
 */
package com.talrovio.view.ui

interface ListOnItemClick {
    fun onItemClick(prs_id:String,name:String)
}
