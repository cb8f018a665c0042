package com.galtenor.kxqp.zjh.cgsjsw.apkrun;

import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.net.Uri;

import com.galtenor.kxqp.zjh.cgsjsw.core.common.ComponentInfo;
import com.galtenor.kxqp.zjh.cgsjsw.core.common.ComponentType;
import com.galtenor.kxqp.zjh.cgsjsw.core.common.ErrorReporter;
import com.galtenor.kxqp.zjh.cgsjsw.util.text.StringCodec;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ManifestParser {

	private PackageInfo packageInfo;
	private List activityFilters;
	private List exportedNames;
	private Map receiverActions;
	public ManifestParser(String manifest, PackageInfo pInfo) {
		super();
		activityFilters = new Vector();
		exportedNames = new Vector();
		receiverActions = new HashMap();
		packageInfo = pInfo;
		
		try {
			parseManifest(manifest);
		} catch (Exception e) {
			e.printStackTrace();
			ErrorReporter.logError();
		}
	}
	
	private void parseComponent(XmlResourceParser parser, String type) throws IOException, XmlPullParserException {
		String packageName = packageInfo.packageName;
		String nameStr = parser.getAttributeValue(StringCodec.decode("",
				""), "name");
		if (nameStr.startsWith(".")) {
			nameStr = packageName + nameStr;
		} else if (nameStr.indexOf('.') < 0) {
			nameStr = packageName + "." + nameStr;
		}

		if (type.equals("activity") || type.equals("service") || type.equals("receiver")) {
			exportedNames.add(nameStr);
		}

		int depth = parser.getDepth();
		while (true) {
			int tag = parser.next();
			if (tag == XmlPullParser.END_DOCUMENT)
				break;
			else if (tag == XmlPullParser.END_TAG && parser.getDepth() <= depth)
				break;
			else if (tag != XmlPullParser.END_TAG && tag != XmlPullParser.TEXT) {
				String currTag = parser.getName();
				if (currTag.equals("intent-filter"))
					parseIntentFilter(parser, type, nameStr);
			}
		}
	}
	
	private void parseIntentFilter(XmlResourceParser parser, String type,
			String componentName) throws IOException, XmlPullParserException {
		String actionStr = null;
		IntentFilterRecord filterRecord = null;
		int depth = parser.getDepth();
		List categories = new Vector();
		UriFilter dataFilter = new UriFilter();
		while (true) {
			int tag = parser.next();
			if (tag == XmlPullParser.END_DOCUMENT)
				break;
			else if (tag == XmlPullParser.END_TAG && parser.getDepth() <= depth)
				break;

			if (tag != XmlPullParser.END_TAG && tag != XmlPullParser.TEXT) {
				String currTag = parser.getName();

				if (currTag.equals("action")) {
					actionStr = parser.getAttributeValue(StringCodec.decode("",
							""), "name");
				} else if (currTag.equals("category")) {
					categories.add(parser.getAttributeValue(StringCodec.decode("",
							""), "name"));
				} else if (currTag.equals("data")) {
					dataFilter.schemes.add(parser.getAttributeValue(
							StringCodec.decode("", ""), "scheme"));
					dataFilter.hosts.add(parser.getAttributeValue(StringCodec.decode("",
							""),
							StringCodec.decode("", "")));
				}
			}
		}
		
		if (actionStr != null) {
			if (type.equals("activity")) {
				filterRecord = new IntentFilterRecord();
				filterRecord.action = actionStr;
				filterRecord.categories = categories;
				filterRecord.dataFilter = dataFilter;
				filterRecord.targetClass = componentName;
				filterRecord.type = ComponentType.ACTIVITY;
				activityFilters.add(filterRecord);
			}else if (type.equals("service")) {
				filterRecord = new IntentFilterRecord();
				filterRecord.action = actionStr;
				filterRecord.categories = categories;
				filterRecord.dataFilter = dataFilter;
				filterRecord.targetClass = componentName;
				filterRecord.type = ComponentType.SERVICE;
				activityFilters.add(filterRecord);
			}else if (type.equals("receiver")) {
				List actionList = (Vector) receiverActions.get(componentName);
				if (actionList == null) {
					actionList = new Vector();
					receiverActions.put(componentName, actionList);
				}
				actionList.add(actionStr);
			}
		}
	}
	
	private void parseManifest(String manifestFile) throws IOException,
			XmlPullParserException {
		XmlResourceParser tempXml = null;
		int cookie = 0;
		AssetManager asset = new AssetManager();
		cookie = asset.addAssetPath(manifestFile);
		if (cookie != 0) {
			try {
				tempXml = asset.openXmlResourceParser(cookie, "AndroidManifest.xml");
				int depth = tempXml.getDepth();
				while (true) {
					int tagType = tempXml.next();
					if (tagType == XmlPullParser.END_DOCUMENT)
						break;
					else if (tagType == XmlPullParser.END_TAG
							&& tempXml.getDepth() <= depth)
						break;
					else if (tagType != XmlPullParser.END_TAG
							&& tagType != XmlPullParser.TEXT) {
						String currTag = tempXml.getName();
						if ("activity".equals(currTag))
							parseComponent(tempXml, currTag);
						else if ("service".equals(currTag))
							parseComponent(tempXml, currTag);
						else if ("receiver".equals(currTag))
							parseComponent(tempXml, currTag);
					}
				}

			} finally {
				if (tempXml != null)
					tempXml.close();
				asset.close();
			}

		} else {
			ErrorReporter.logError();
			asset.close();
		}
		
	}
	
	private IntentFilterRecord findRecord(String action, String category,
			Uri uri) {
		IntentFilterRecord record = null;
		Iterator itor = activityFilters.iterator();
		
		while (itor.hasNext()) {
			record = (IntentFilterRecord) itor.next();
			if (matchActionRecord(record, action, category, uri)) {
				return record;
			}
		}

		return null;
	}
	
	private static boolean matchData(UriFilter dataFilter, Uri uri) {
		String scheme = null;
		String host = null;
		boolean schemeCheck = false; //是否检查 SCHEME
		boolean hostCheck = false; //是否检查 HOST
		scheme = uri.getScheme();
		if (scheme != null) {
			schemeCheck = checkMatch(dataFilter.schemes, scheme);
		} else {
			schemeCheck = true;
		}
		if (schemeCheck) {
			host = uri.getHost();
			if (host != null) {
				hostCheck = checkMatch(dataFilter.hosts, host);
			} else {
				hostCheck = true;
			}
		}
		
		return schemeCheck && hostCheck;
	}
	
	private static boolean matchActionRecord(IntentFilterRecord actRecord,
			String action, String category, Uri uri) {
		boolean result = false;
		if (actRecord.action.equals(action)) {
			boolean categoryOk = true;
			boolean uriOk = true;
			if (category != null) {
				categoryOk = checkMatch(actRecord.categories, category);
			}
			if (uri != null && actRecord.dataFilter != null)
				uriOk = matchData(actRecord.dataFilter, uri);
			result = categoryOk && uriOk;
		}
		return result;
	}
	
	private static boolean checkMatch(List list, String element) {
		return list.contains(element);
	}
	
	public final String getTargetClass(String action, String category, Uri uri) {
		IntentFilterRecord actRecord = findRecord(action, category, uri);
		return actRecord == null ? null : actRecord.targetClass;
	}
	
	public final boolean isExported(String compName) {
		return exportedNames.contains(compName);
	}
	
	public final ComponentInfo resolveTarget(String action, String category,
			Uri uri) {
		ComponentInfo componentInfo = null;
		IntentFilterRecord actRecord = findRecord(action, category, uri);
		if (actRecord != null) {
			componentInfo = new ComponentInfo();
			componentInfo.targetClass = actRecord.targetClass;
			componentInfo.type = actRecord.type;
		}
		return componentInfo;
	}
	
}
