/*
 * A plain holder for one request parameter plus optional file details: its type, name, text and
 * full name. The one-argument constructor fills every file field with an empty string.
 */
package com.brineria.phonepic.http;

public class HttpParameterData {
    public String parameterString;
    public String typeofFile;
    public String filename;
    public String filetext;
    public String fullname;

    public  HttpParameterData(String parameterString) {
        // Empty strings rather than null, so readers of these fields need no null check.
        this(parameterString, "", "", "", "");
    }

    public  HttpParameterData(String parameterString, String typeofFile, String filename, String filetext, String fullname) {
        this.parameterString = parameterString;
        this.typeofFile = typeofFile;
        this.filename = filename;
        this.filetext = filetext;
        this.fullname = fullname;
    }
}
