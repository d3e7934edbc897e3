/*
 * Finds the byte or character sink behind a transform Result. An ObjectResult gives its object
 * only when it has the requested type, a StreamResult gives its own stream or writer, and any
 * other Result gives null.
 */
package org.talend.transform.io.utils;

import java.io.OutputStream;
import java.io.Writer;

import javax.xml.transform.Result;
import javax.xml.transform.stream.StreamResult;

import org.talend.transform.io.ObjectResult;

public class StreamResultUtils {
	public static OutputStream getOutputStream(Result result){
		
		if(result instanceof ObjectResult){
			Object object = ((ObjectResult)result).getObject();
			if(object instanceof OutputStream){
				return (OutputStream)object;
			}

		}else
		if(result instanceof StreamResult){
			return ((StreamResult)result).getOutputStream();
		}
		// Also reached for an ObjectResult whose object has the wrong type.
		return null;
	}
	public static Writer getWriter(Result result){
		
		if(result instanceof ObjectResult){
			Object object = ((ObjectResult)result).getObject();
			if(object instanceof Writer){
				return (Writer)object;
			}

		}else
		if(result instanceof StreamResult){
			return ((StreamResult)result).getWriter();
		}
		return null;
	}
}
