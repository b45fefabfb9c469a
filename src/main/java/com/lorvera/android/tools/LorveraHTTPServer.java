/*
 * Local HTTP server on LorveraConstant.LORVERA_LOCAL_HTTP_PORT that answers every request with the
 * same page, whatever the path, method or parameters. The page loads Google Analytics, records a
 * pageview, then reads category, action, label and val from its own URL and sends one event. This
 * is the page that LorveraGATracker loads.
 */
package com.lorvera.android.tools;

import com.lorvera.android.LorveraConstant;

import java.util.Map;

public class LorveraHTTPServer extends NanoHTTPD{
	public LorveraHTTPServer() {
		super(LorveraConstant.LORVERA_LOCAL_HTTP_PORT);
	}

	@Override
	public Response serve(String uri, Method method, Map<String, String> header, Map<String, String> parameters, Map<String, String> files) {
		String html = "";
		html += "<html>";
		html += "<head>";
		html += "<meta http-equiv=\"Content-type\" content=\"text/html; charset=utf-8\">";
		html += "<title>adtracker</title>";
		html += "<script>";
		html += "(function(i,s,o,g,r,a,m){i['GoogleAnalyticsObject']=r;i[r]=i[r]||function(){ (i[r].q=i[r].q||[]).push(arguments)},i[r].l=1*new Date();a=s.createElement(o), m=s.getElementsByTagName(o)[0];a.async=1;a.src=g;m.parentNode.insertBefore(a,m) })(window,document,'script','//www.google-analytics.com/analytics.js','ga');";
		html += "ga('create', 'UA-00000000-0',{ 'cookieDomain': 'none' });";
		html += "ga('send', 'pageview');";
		// Parses the page URL in JavaScript, since the server never reads the query.
		html += "var url=window.location.toString();";
		html += "var str=\"\";";
		html += "var category=\"\";";
		html += "var action=\"\";";
		html += "var label=\"\";";
		html += "var val=\"\";";
		html += "if(url.indexOf(\"?\")!=-1){";
		html += "var ary=url.split(\"?\")[1].split(\"&\");";
		html += "for(var i in ary){";
		// Takes the text between the first and second "=" of each pair; because Uri.encode escapes
		// "=", a value such as "a=b" arrives whole.
		html += "str=ary[i].split(\"=\")[0];";
		html += "if(str == \"category\"){category = decodeURIComponent(ary[i].split(\"=\")[1]);}";
		html += "if(str == \"action\") {action = decodeURIComponent(ary[i].split(\"=\")[1]);}";
		html += "if(str == \"label\") {label = decodeURIComponent(ary[i].split(\"=\")[1]);}";
		html += "if(str == \"val\") {val = decodeURIComponent(ary[i].split(\"=\")[1]);}";
		html += "}";
		html += "}";
		// A non-empty label gives a three-field event; otherwise val is used if present, and if
		// both are empty, only category and action are sent.
		html += "if(label != \"\") {";
		html += "ga('send', 'event', category, action, label);";
		html += "} else if(val != \"\") {";
		html += "ga('send', 'event', category, action, label, val);";
		html += "} else {";
		html += "ga('send', 'event', category, action);";
		html += "}";
		html += "</script>";
		html += "</head>";
		html += "<body>.</body>";
		html += "</html>";
		
		return new Response(html);
	}

}
