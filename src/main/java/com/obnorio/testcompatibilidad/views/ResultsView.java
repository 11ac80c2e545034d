/*
 * Builds the results screen by scoring the answered questions, storing that score as a result key
 * on the shared controller and showing the matching text in a transparent WebView. The score
 * counts matching answer pairs, where the first and second questions of each pair are compared. An
 * answer of "ALL" on either side counts as a match. The page is built from the controller's
 * literals: a style entry and the text stored under the result key.
 */
package com.obnorio.testcompatibilidad.views;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.obnorio.questionwizard.applicationcontroller.ApplicationController;
import com.obnorio.questionwizard.entities.ChoiceQuestion;
import com.obnorio.questionwizard.entities.Question;
import com.obnorio.questionwizard.interfaces.ScreenViewable;
import com.obnorio.testcompatibilidad.R;

import java.util.Iterator;
import java.util.List;

public class ResultsView extends RelativeLayout   implements View.OnClickListener, ScreenViewable {
	 
	  //variables
	  private ApplicationController ac=ApplicationController.getInstance();
	  
	  public ResultsView(Context context) {  
	     super(context);           
	     loadResultView(context);
	  }
	  
	 
	  private void loadResultView(Context context){
		  StringBuffer sb = new StringBuffer();
		  
		  LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		  inflater.inflate(R.layout.resultview, this, true); 
		  
		  WebView wb = findViewById(R.id.wbResult);
		 
		  // The result key is "R" plus the score. For example, 3 matching pairs give "R3", and
		  // that key must exist among the literals.
		  int result=calculateResults();
		  ac.setResultId("R"+String.valueOf(result));
		  ac.setImagePerCategory(false);

		   sb.append("<html><body><head>").append(ac.getLiteralsValueByKey("styleCSS")).append("</head><div id='resultBox'>");
		   String resulText=ac.getLiteralsValueByKey("R"+String.valueOf(result));
		   sb.append(resulText).append("</div></body></html>");
		 
		   wb.setBackgroundColor(Color.TRANSPARENT);
		   wb.loadDataWithBaseURL(null, sb.toString(), "text/html", "utf-8", null);
	  } 
	  
	  public int calculateResults(){
		  List<Question> questionList=ac.getQuestions();
		  int compatibility=0;
		  Question actualQuestion;
		  
		  Iterator it=  questionList.iterator();
		  
		  //Questions come in pairs: his answer, then hers
		  while(it.hasNext()){
			 // Each loop takes two questions. The list therefore needs an even count of
			 // ChoiceQuestion items, and each of them needs a selected value.
			 actualQuestion=(ChoiceQuestion)it.next();
			 String valueHim=((ChoiceQuestion)actualQuestion).getSelectedValue().getValue();
		  
		     actualQuestion=(ChoiceQuestion)it.next();
		     String valueHer=((ChoiceQuestion)actualQuestion).getSelectedValue().getValue();
		     
		     if(valueHim.equalsIgnoreCase("ALL")|| valueHer.equalsIgnoreCase("ALL")) compatibility++;
		     else if(valueHim.equals(valueHer)) compatibility++;
		     
		  }
		  // A score of zero is raised to one, so no matches at all still maps to key "R1".
		  if(compatibility==0)compatibility=1;
		  return(compatibility);
		  
	  }


	  @Override
	  public void onClick(View view){
		
	   
	  }

	  @Override
	  public void initializeControls() {
		  
	  }

}
