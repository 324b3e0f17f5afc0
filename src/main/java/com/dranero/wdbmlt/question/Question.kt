/*
 * Holds one question text, two answer texts and an Int marking the true answer.
 */
package com.dranero.wdbmlt.question

data class Question(val question:String, val answer1:String, val answer2:String, val trueanswer:Int)
