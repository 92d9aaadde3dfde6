/*
 * A plain result holder: content and error text start empty, databuffer starts null.
 */
package com.brineria.phonepic.http;

public class HttpRetData {
    public String content = "";
    public String err_msg = "";
    public byte[] databuffer = null;
}
