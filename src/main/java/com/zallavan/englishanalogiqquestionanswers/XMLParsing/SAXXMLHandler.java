/*
 * Turns item elements in XML into Datastructure records through SAX callbacks. startElement clears
 * the text buffer and starts a new record at each item. characters appends text to the buffer, and
 * endElement stores the buffered text in the record field named by the closing tag. When an item
 * closes, its record is appended to the list, which getDatabase returns once parsing ends. Tag
 * names are matched without regard to case.
 */
package com.zallavan.englishanalogiqquestionanswers.XMLParsing;

import com.zallavan.englishanalogiqquestionanswers.DataStructure.Datastructure;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SAXXMLHandler extends DefaultHandler
{
	/**
	 * Null until the first item starts, so a field tag that appears before any item causes a
	 * NullPointerException.
	 */
	private Datastructure tempQuestion;
	
	//text of the current element
	private String tempVal;
	
	/**
	 * Records build up across every parse run with this handler, because the list is never
	 * cleared.
	 */
	private Vector<Datastructure> datastructure = new Vector<Datastructure>();
	
	/**
	 * Returns the handler's own list rather than a copy.
	 */
	public Vector<Datastructure> getDatabase()
	{
		return datastructure;
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
	{
		//reset
		tempVal = "";
		// Because the buffer is cleared on every start tag, a parent's text before a child element
		// is lost.
		if (qName.equalsIgnoreCase("item"))
		{
			//create a new question entry
			tempQuestion = new Datastructure();
		}
	}
	
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException 
	{
		//the parser may deliver the text of one element in several chunks
		tempVal = tempVal + new String(ch, start, length);
	}
	
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException 
	{
		//if end of item element add to list
		if (qName.equalsIgnoreCase("item")) {
			//add it to the list
			datastructure.add(tempQuestion);
			
		}
		else if (qName.equalsIgnoreCase("QUESTIONNO")) 
		{
			// Text is stored untrimmed, so " 12 " keeps its spaces.
			tempQuestion.setQNo(tempVal);
			// Each stored field is also printed to standard output with a label.
			System.out.println("AAAAAAAAAAAA:::::" + tempVal);

		}
		else if (qName.equalsIgnoreCase("QUESTION")) 
		{
			tempQuestion.setQuestion(tempVal);
			System.out.println("BBBBBBBBBBB:::::" + tempVal);

		}
		else if (qName.equalsIgnoreCase("ANSWER")) 
		{
			// A tag missing from an item leaves that field at whatever Datastructure holds by
			// default.
			tempQuestion.setAnswer(tempVal);
			System.out.println("CCCCCCCCCCCCCCCCC:::::" + tempVal);

		}
		else if (qName.equalsIgnoreCase("OPTIONA")) 
		{
			tempQuestion.setOptionA(tempVal);
			System.out.println("DDDDDDDDDD:::::" + tempVal);

		}
		else if (qName.equalsIgnoreCase("OPTIONB")) 
		{
			tempQuestion.setOptionB(tempVal);
			System.out.println("EEEEEEEEEEEEEE:::::" + tempVal);

		}
		else if (qName.equalsIgnoreCase("OPTIONC")) 
		{
			tempQuestion.setOptionC(tempVal);
			System.out.println("FFFFFFFFFFFFFF:::::" + tempVal);

		}
		else if (qName.equalsIgnoreCase("OPTIOND")) 
		{
			tempQuestion.setOptionD(tempVal);
			System.out.println("GGGGGGGGG:::::" + tempVal);

		}
		else if (qName.equalsIgnoreCase("EXPLANATION")) 
		{
			tempQuestion.setExplanation(tempVal);
			System.out.println("HHHHHHHHHHH:::::" + tempVal);

		}
		else if (qName.equalsIgnoreCase("QUESTION_TYPE")) 
		{
			// Tags not listed here are ignored, but their text still lands in the buffer until the
			// next start tag clears it.
			tempQuestion.setQuestion_Type(tempVal);
			System.out.println("IIIIIIIIIIIII:::::" + tempVal);

		}
		
		}
}
