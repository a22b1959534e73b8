package com.zallavan.englishanalogiqquestionanswers.DataStructure;

/**
 * One analogy question read from EnglishAnalogs.xml. Answer holds the text of the right option,
 * and Explanation is "NONE" when the question has none.
 */
public class Datastructure
{
	public String QNo, Question_Type, Question, OptionA, OptionB, OptionC, OptionD, Answer, Explanation;
	private boolean Result_Of_Test = false;

	public void setQNo(String qNo) { QNo = qNo; }
	public void setQuestion(String question) { Question = question; }
	public void setAnswer(String answer) { Answer = answer; }
	public void setOptionA(String optionA) { OptionA = optionA; }
	public void setOptionB(String optionB) { OptionB = optionB; }
	public void setOptionC(String optionC) { OptionC = optionC; }
	public void setOptionD(String optionD) { OptionD = optionD; }
	public void setExplanation(String explanation) { Explanation = explanation; }
	public void setQuestion_Type(String question_Type) { Question_Type = question_Type; }

	public void setResult_Of_Test(boolean result_Of_Test) { Result_Of_Test = result_Of_Test; }
	public boolean getResult_Of_Test() { return Result_Of_Test; }
}
