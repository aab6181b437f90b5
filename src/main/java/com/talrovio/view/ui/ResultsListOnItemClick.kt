/*
 * Click callback that hands the listener a single Int, remaining.
 */
package com.talrovio.view.ui

interface ResultsListOnItemClick {
    fun onItemClick(remaining: Int)
}
