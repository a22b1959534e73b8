package com.zallavan.englishanalogiqquestionanswers.XMLParsing;

import com.zallavan.englishanalogiqquestionanswers.DataStructure.Datastructure;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * Runs SAXXMLHandler over an XML stream of item elements and returns the questions it built.
 */
public class SAXXMLParser
{
	/**
	 * A malformed document is reported and the items read before the fault are returned; only a
	 * read failure leaves as IOException.
	 */
	public static Vector<Datastructure> parse(InputStream is) throws IOException
	{
		SAXXMLHandler handler = new SAXXMLHandler();
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(is, handler);
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		return handler.getDatabase();
	}
}
