package com.zallavan.englishanalogiqquestionanswers.Database;

/**
 * One grammar question row. ANSWERS is the index of the right option as text, "0" for A to "3"
 * for D; OPTIOND is empty for a three-option question.
 */
public class Datastructure
{
	public String QUESTIONS, OPTIONA, OPTIONB, OPTIONC, OPTIOND, ANSWERS;

	public String getOPTIOND() { return OPTIOND; }
}
