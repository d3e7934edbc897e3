package org.talend.transform.io.utils;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public class URIUtils {
	private URIUtils(){}
	
	
	/**
	 * Maps a path or URL to a File. No scheme and a one-letter scheme (a Windows drive such as
	 * "C:") keep the text as given; other schemes throw.
	 */
	public static File toFile(String url) throws IOException{
		try {
			// Spaces, backslashes, brackets and percent signs that start no escape are escaped
			// before parsing, so such paths still parse; other illegal characters raise
			// URISyntaxException, wrapped as IOException.
			URI uri = new URI(urlEncode(url));
			if(uri.getScheme()==null){
				return new File(url);
			}
			if("file".equalsIgnoreCase(uri.getScheme())){
				if(uri.getAuthority()!=null){
					String relPath = url.replaceFirst(uri.getScheme() + ":", "");
					if(relPath.startsWith("//")){
						relPath = relPath.substring(2);
					}
					return new File(relPath);
				}
				return new File(uri);
			}else if(uri.getScheme().length()==1 && Character.isLetter(uri.getScheme().charAt(0))){
				return new File(url);
			}
			throw new IOException(url + " is not a file");
		} catch (URISyntaxException e) {
			throw new IOException(e);
		}
	}
	
    private static String urlEncode(String url){
    	return url.replaceAll("%(?![0-9a-fA-F]{2})", "%25").replace(" ", "%20").replace("\\", "%5C")
    			.replace("[", "%5B").replace("]", "%5D");
    }

}
