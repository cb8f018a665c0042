package com.galtenor.kxqp.zjh.cgsjsw.apkrun;

import java.util.List;
import java.util.Vector;

class UriFilter {

	List schemes;
	List hosts;
	
	UriFilter() {
		super();
		schemes = new Vector();
		hosts = new Vector();
	}
}
