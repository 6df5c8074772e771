package com.calvolia.crosspromotion;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class WebViewBase extends Activity 
{
	private static final String TAG = "WebView";

	// reads a stream line by line into a string
  //
  static public String convertStreamToString(InputStream is) 
  throws Exception 
  {
  	// An InputStreamReader without a charset decodes with the platform default charset.
  	BufferedReader reader = new BufferedReader(new InputStreamReader(is));
  	StringBuilder sb = new StringBuilder();
  	String line = null;
  	
  	// Every line, the last one included, gets a trailing newline; an empty stream gives an empty
  	// string.
  	while ((line = reader.readLine()) != null) 
  	{
    	sb.append(line).append("\n");
  	}
  	
  	// Closing the reader also closes the stream passed in.
  	reader.close();
  	
  	return sb.toString();
  }
  
  // reads a string from a text file
  //
  static public String getStringFromFile (String filePath) 
  	throws Exception 
  {
    File fl = new File(filePath);
    
    FileInputStream fi = new FileInputStream(fl);
    
    String ret;
    try {
      ret = convertStreamToString(fi);
    } finally {
      //Make sure you close all streams.
      fi.close();
    }
    
    return ret;
  }  
  
  // copies a file into the cache directory as pic.gif
  //
  static public void copyFile(String filePath) throws Exception{
    File srcFile = new File(filePath);
    
    // The name is fixed, so each call overwrites the previous copy.
    File dstFile = new File(UnityPlayer.currentActivity.getCacheDir(), "pic.gif");
    
    InputStream in = new FileInputStream(srcFile);
    
    try {
      OutputStream out = new FileOutputStream(dstFile);
      
      try {
          // Transfer bytes from in to out
          byte[] buf = new byte[1024];
          int len;
          // read returns -1 at end of stream, which ends the loop.
          while ((len = in.read(buf)) > 0) {
              out.write(buf, 0, len);
          }
      } finally {
          // Output is closed before input, and each close runs even if copying throws.
          out.close();
      }
    } finally {
        in.close();
    }
  }
}
