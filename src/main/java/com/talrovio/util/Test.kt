package com.talrovio.util

// Example to print accessing private property
internal class Test {
    /**
     * Private, so it is read only through display().
     */
    private val int_: Int = 10
    val value= A().anyWhere

    fun display()
    {
        println(int_)
        println("Accessing int successful")
    }
}
