/*
 * Holds the app's shared state as public static fields. Any class can read or write them directly,
 * with nothing wrapping access or checking values. Every field is set to the value shown when the
 * class first loads, and nothing here saves them, so each new process starts from these values
 * again. Most fields are flags, counters and text buffers. BubbleAnimation reads the two
 * test-result counters to choose its icon.
 */
package com.zallavan.englishanalogiqquestionanswers.StaticClass;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class StaticClass
{
	/**
	 * A compile-time constant, so its value is copied into every class that reads it, and changing
	 * it means rebuilding those classes too.
	 */
	public static final String YOU_CAN_MAIL_ME_ON = "feedback@support.example";
	public static final String QUESTION_MORE_LINK = "https://files.example/questions/General_Questions_Main_Link.xml";
	public static final String GOOGLE_PLAY_LINK = "https://play.google.com/store/apps/details?id=com.example.quizapp";
	
	
	

	/**
	 * Starts false in every new process, because nothing in this class stores or reloads it.
	 */
	public static boolean KEY_TERMS_ACCEPTED = false;
	
	/**
	 * The topic flags below are independent booleans. Setting this one does not change the others;
	 * any class that wants them kept in step must set each field itself.
	 */
	public static boolean Select_all_CheckBox_Is_Checked = false;
	public static boolean International_Organisation_CheckBox_Is_Checked = false;
	public static boolean World_History_CheckBox_Is_Checked = false;
	public static boolean World_Geography_CheckBox_Is_Checked = false;
	
	/**
	 * This field and QuestionNumber further down differ only in letter case and are separate
	 * fields, so writing one leaves the other unchanged.
	 */
	public static int questionNumber = 0;
	/**
	 * Starts at zero. Nothing here limits its range or resets it.
	 */
	public static int timeValue = 0;
	
	
	/**
	 * Unlike most flags in this class, this one starts true.
	 */
	public static boolean conditionForJumpQuestion = true;
	
	public static boolean AWARDS_CULTURE_LITERATURE_CheckBox_Is_Checked = false;
	public static boolean BIOLOGY_CheckBox_Is_Checked = false;
	public static boolean PHYSICS_CheckBox_Is_Checked = false;
	public static boolean CHEMISTRY_CheckBox_Is_Checked = false;
	public static boolean CONSTITUTION_OF_INDIA_CheckBox_Is_Checked = false;
	public static boolean DEFENCE_AND_SECURITY_CheckBox_Is_Checked = false;
	public static boolean GENERAL_AWARENESS_CheckBox_Is_Checked = false;
	public static boolean GENERAL_SCIENCE_CheckBox_Is_Checked = false;
	public static boolean HUMAN_BODY_CheckBox_Is_Checked = false;
	public static boolean HISTORY_OF_INDIA_CheckBox_Is_Checked = false;
	public static boolean INDIAN_ECONOMY_CheckBox_Is_Checked = false;
	public static boolean INDIAN_GEOGRAPHY_CheckBox_Is_Checked = false;
	public static boolean SPORTS_CheckBox_Is_Checked = false;
	
	/**
	 * Separate from questionNumber above; both start at zero.
	 */
	public static int QuestionNumber = 0;
	
	/**
	 * A plain String rather than an enum, so any text can be assigned, and readers must compare
	 * the exact text. It starts as the offline value.
	 */
	public static String Mode = "OffLine";
	

	/**
	 * Fixed descriptive text kept in a mutable static field rather than a constant, so it can be
	 * reassigned while the app runs.
	 */
	public static String info = "General Knowledge Questions is build by a team of qualified young educationist as well as IIT's, IIM's, NIT's and ISB's aspirant. We have tried to club all topics for general studies under a single roof for the convenience of our readers and fellow aspirants. Our endeavor is to provide our readers with 100% accurate information in the respective areas they are preparing. However as a human we also make mistakes and will appreciate your help if you provide us with feedback. This will also help in correcting the mistake quickly.\n\nOUR MISSION: During the preparation for various competitive exams, we require to buy large number of expensive books to complete our preparation in general studies. In fact sometimes these books are not sufficient for an exam aspirant. Our mission is to provide error free data in a cost effective way to our readers.\n\nOUR VISION: We will strive hard to provide online help to our readers in general studies. Anyone from any geographical area of our country either rural or urban area can read general studies provided by us and improve their knowledge to achieve their future goal.";
	
	
	/**
	 * Built only from string literals joined with +, so Java folds it into one string when the
	 * class is compiled. Triple line breaks separate the six numbered sections, and double line
	 * breaks follow each heading.
	 */
	public static String terms_and_condition = "TERMS OF SERVICE\n\n\n" +
			
			 "1. ACCEPTANCE OF TERMS\n\n" +
			 
			 "General Knowledge Questions provides its service to you, subject to the following Terms of Service. These policies may be updated by us from time to time without notice of you. You can review our updated terms and conditions always in this page. Usage of this application is subject to these Terms, Conditions " +
			 "and Policies, therefore please read the following information carefully.\n\n\n" +
			 
			 		"2. USAGE OF THIS APPLICATION\n\n" +
			 		
			 		"General Knowledge Questions is an Open Database and operates with a motto of collecting and sharing questions and answers that were asked in various interviews/exams. This data is collected and submitted by various users/visitors around the world. General Knowledge Questions does not guarantee the re-occurrences or repetition of questions in same interviews/exams or any other interviews/exams." +
			 		" The purpose of this application is to provide information to the public. Even though every care has been taken in compiling the information forwarded by certain enthusiastic users, General Knowledge Questions doesn’t guarantee the accuracy of the content or information that provided in this application and won’t take responsible for any INCORRECT questions, answers, content and any form of errors. General Knowledge Questions will not be responsible in anyway for any damages/consequences that might occur due to inclusion of some incorrect content or information in this application. You can use this information solely at your own risk. " +

			 		"Users submitting questions or answers or code to this application, asserts that he or she owns that data or otherwise has the right to redistribute it freely. General Knowledge Questions assumes no liability for disputes regarding ownership, copyright, or trademarks of the data submitted to this application. " +
			 		"General Knowledge Questions reserves the right to refuse to post any submission, to alter submissions, and to remove a submission from the application. General Knowledge Questions may exercise this right without any advance notice to the individual submitting the code or content. All trademarks and company names published in this application are subjected to their respected owners and companies.\n\n\n" +   
			 		"3. REGISTRATION INTO APPLICATION\n\n" +
			 		
			 		"This is an OPTIONAL service provided by General Knowledge Questions. Visitors can register into the application on their own interest, it is not mandatory. " +
			 		"This registration into the application permits the user to maintain and modify of the data submitted to the application. " +
			 		"The personal information that collected during this registration process will NOT, be distributed and shared with any other third-parties. " +
			 		"While submitting registration form, you also agreed to provide and maintain true, accurate, current and complete information about yourself as prompted by the Service's registration form. " +
			 		"General Knowledge Questions NEVER verifies the accuracy of Personal Information that is submitted to the application, it is solely responsibility of the user. " +
			 		"General Knowledge Questions reserves the right to suspend or permanently delete any user, If the data or information provided by the user is inaccurate, not related or incomplete or if the user violated our terms and conditions in any manner.\n\n\n" +   
			 		"4. ANTI-SPAM POLICY\n\n" +
			 		
			 		"General Knowledge Questions is against in sending spam, unsolicited emails. " +
			 		"You should not use our service and you are not authorized to use our referral or email services, for your personal or commercial purposes. " +
			 		"By usage of this service you agreed that to our policies. " +
			 		"Violating these policies in any manner subject to violation of respected laws and necessary action will be initiated against the defaulters.\n\n\n" +  
			 		"5. COPYRIGHT POLICY\n\n" +
			 		
			 		"All pages, data and graphics presented on this web application are the property of General Knowledge Questions. " +
			 		"The pages may not be redistributed or reproduced in any way, shape, or form without the written permission of General Knowledge Questions. " +
			 		"General Knowledge Questions respects the copyrights, trademarks and intellectual property of others and also we expect this from other users. " +
			 		"In this application, if you found any information that is owned by you or any content that violates your intellectual property rights, " +
			 		"please contact to us with all necessary documents/information that authenticate your authority on your property.\n\n\n" +  
			 		"6. PRIVACY POLICY\n\n" +
			 		
			 		"The Personal information, email that submitted while registering to the application, will NOT be distributed, shared with any other third-parties. " +
			 		"We only use this data for our information, for research, to improve our services and for contacting you purposes. " +
			 		"General Knowledge Questions is an Open Database application, so Registering into application is NOT mandatory and also we won’t verify your email address. " +
			 		"Registration into the application is purely of user’s interest. " +
			 		"General Knowledge Questions reserves the right to change this policy at any time. " +
			 		"Any significant changes will be notified to you by sending an email to your email address that you provided while registering with us or by placing a notice on our application.";
			 		
	/**
	 * Both flags start false and are changed only by code outside this class.
	 */
	public static boolean isTest = false;
	public static boolean isEXIT = false;
	
	/**
	 * BubbleAnimation treats resultOfTest equal to resultOfTest_Out_OF plus one as the top score,
	 * so the two values must be kept in that relation for that case to be chosen.
	 */
	public static int resultOfTest = 0;
	public static int resultOfTest_Out_OF = 0;
	/**
	 * Starts at zero, separate from the two counters above, and is not derived from them here.
	 */
	public static int calculating_resultOfTest = 0;
	
	
	/**
	 * The flag and the button label are separate fields. Nothing here keeps the label text
	 * matching the flag, so code that flips one must update the other.
	 */
	public static boolean isButtonHide = true;
	public static String show_hide_BTN_TXT = "Hide Buttons";
	
	
	/**
	 * Both flags start false and are only read or written by callers.
	 */
	public static boolean clearDatabase = false;
	public static boolean gk_questionScreen_data = false;
	
	/**
	 * These start as empty strings, not null, so they can be joined or shown before anything is
	 * assigned.
	 */
	public static String questionToPostOn_Facebook = "";
	public static String questionToPostOn_Facebook_Option_A = "";
	public static String questionToPostOn_Facebook_Option_B = "";
	public static String questionToPostOn_Facebook_Option_C = "";
	public static String questionToPostOn_Facebook_Option_D = "";
	
	/**
	 * One message buffer per screen. Each starts empty and is overwritten by whoever writes it
	 * next.
	 */
	public static String messageToSend_GK_Questions_Screen = "";
	public static String messageToSend__GK_MainActivity = "";
	public static String messageToSend_CustomDialog_Result = "";
	
	/**
	 * Starts empty, not null.
	 */
	public static String resultToShare = "";
	
	/**
	 * These drawing objects are null until a caller assigns them, so readers must check for null
	 * or assign them first.
	 */
	public static Bitmap mBitmap_Static;
	public static Canvas mCanvas_Static;
	public static Path mPath_Static;
	public static Paint mPaint_Static;
	public static Paint mBitmapPaint_Static;
	/**
	 * Defaults to 0, which as an Android color int is fully transparent black.
	 */
	public static int backGroundColor;
	
	/**
	 * Starts false, so hints are off until some caller turns them on.
	 */
	public static boolean showHint = false;
	
	/**
	 * Starts false and is set only from outside this class.
	 */
	public static boolean roughSheetCondition = false;
}
