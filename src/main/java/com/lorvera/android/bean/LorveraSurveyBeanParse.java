/*
 * Parses a survey XML response into a LorveraSurveyBean, reading the same tags with the same rules
 * as LorveraBeanParse. Tag text comes from the inherited static parseNode. It declares its own
 * setFeatureIfSupported because the parent's copy is private. Returns null for a null stream and
 * otherwise always returns a bean, closing the stream either way.
 */
package com.lorvera.android.bean;

import com.lorvera.android.tools.LorveraLogController;

import java.io.InputStream;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

public class LorveraSurveyBeanParse extends LorveraBeanParse{

	public LorveraSurveyBeanParse() {}
	
	/**
	 * The covariant override lets LorveraSurveyBeanMaker assign the result without a cast.
	 */
	@Override
	public LorveraSurveyBean parse(InputStream is) {
		LorveraSurveyBean bean = null;

		if (is == null) {
			return bean;
		}

		try {
			// Created before the DOM is built, so a parse failure returns a survey bean whose
			// fields are all null.
			bean = new LorveraSurveyBean();

			final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			setFeatureIfSupported(factory, XMLConstants.FEATURE_SECURE_PROCESSING, true);
			setFeatureIfSupported(factory, "http://xml.org/sax/features/external-general-entities", false);
			setFeatureIfSupported(factory, "http://xml.org/sax/features/external-parameter-entities", false);
			// The same optional features as the parent parser; a feature the platform parser
			// rejects is skipped.
			setFeatureIfSupported(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			final DocumentBuilder builder = factory.newDocumentBuilder();
			final Document doc = builder.parse(is);

			String id = parseNode(doc, "id");
			String width = parseNode(doc, "width");
			String height = parseNode(doc, "height");
			String type = parseNode(doc, "type");
			String img = parseNode(doc, "img");
			String html = parseNode(doc, "html");
			String url = parseNode(doc, "url");
			String video = parseNode(doc, "video");

			// These two tags are read only to decide whether the dialog fields are cleared below.
			String config = parseNode(doc, "config");
			String message = parseNode(doc, "message");

			String content = parseNode(doc, "content");
			String confirm = parseNode(doc, "confirm");
			String cancel = parseNode(doc, "cancel");

			bean.id = id;
			bean.width = width;
			bean.height = height;
			bean.campaignType = type;
			bean.img = img;
			bean.html = html;
			bean.videoUrl = video;
			bean.url = url;

			// A present but blank config or message tag sets content to "" and drops confirm and
			// cancel; absent tags keep the parsed values.
			if ((config != null && config.trim().length() == 0) || (message != null && message.trim().length() == 0)) {
				bean.content = "";
				bean.confirm = null;
				bean.cancel = null;
			} else {
				bean.content = content;
				bean.confirm = confirm;
				bean.cancel = cancel;
			}
			
		} catch (Exception e) {
			// Only logged; the caller sees a bean holding whatever was assigned before the
			// failure.
			LorveraLogController.error("[LorveraSurveyBeanParse] parse()", e );
		}

		// Runs on both the success and the failure paths, so the stream is always closed before
		// returning.
		if (is != null) {
			try {
				is.close();
			} catch (Exception e) {
				LorveraLogController.error("[LorveraSurveyBeanParse] close()", e );
			}
		}

		return bean;
	}

	/**
	 * Ignores features the platform parser does not support.
	 */
	private static void setFeatureIfSupported(DocumentBuilderFactory factory, String feature, boolean value) {
		try {
			factory.setFeature(feature, value);
		} catch (ParserConfigurationException e) {
			// The parser does not support this feature
		}
	}
}
