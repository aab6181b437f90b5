@file:JvmName("TestKt")

package com.talrovio.util

/**
 * JvmName fixes the facade class name to TestKt for launching main.
 */
fun main(args: Array<String>) {

    // creating object of Test class
    val obj = Test()

    // calling display() function
    obj.display()

    var value = A().anyWhere
    println(value.toString())
}
