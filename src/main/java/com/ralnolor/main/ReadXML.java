/*
 * Command-line and test entry points around the report parser and the waveform reader. read loads
 * a file as UTF-8 text, hands it to FaultReportParser.getDirector and returns parseReport's result
 * as a JSON string. showWave turns a JSON array of channel numbers into an int array and
 * serialises what H5ComtradeUtil.getComtradeData returns for that path and those channels.
 */
package com.ralnolor.main;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velvilix.stardfile.parser.util.H5ComtradeUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.junit.Test;

public class ReadXML {

    public static void main(String[] args) {

        // With no argument, a fixed default path is used.
        String filePath = args.length > 0 ? args[0] : "D:\\webroot\\fdrfile\\3628080_6X100000.xml";
        System.out.println(read(filePath));

    }

    @Test
    public void test() throws FileNotFoundException, UnsupportedEncodingException, IOException{
        String filePath = "D:\\webroot\\fdrfile\\3628080_6X100000.xml";
        System.out.println(read(filePath));
    }


    /**
     * Reads the file as UTF-8 and returns the parsed report as a JSON string. Returns null when
     * the file does not exist or cannot be read, or the parser yields null.
     */
    public static String read(String filePath) {
        JSONObject parseJson = null;
        File file = new File(filePath);
        // A missing file skips parsing and yields null, the same result as a read failure.
        if (file.exists()) {
            String content = null;
            try {
                content = readToString(filePath, "utf-8");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            // Exceptions raised while parsing the XML are not caught here and reach the caller.
            parseJson = FaultReportParser.getDirector(content).parseReport();
        }
        return parseJson == null ? null : parseJson.toJSONString();
    }


    @Test
    public void testShowWave() {
        String filePath = "D:\\webroot\\fdrfile\\3628080_comtrade";
        String chns = "[80,0]";
        showWave(filePath,chns);
    }

    public static String showWave(String path, String select){
        int[] chnNoArray = null;
        // A null, empty or literal "null" selection leaves chnNoArray null, and getComtradeData
        // receives it that way. Otherwise "[80,0]" becomes {80, 0}, keeping the order.
        if(select != null && !"null".equals(select) && !"".equals(select)){
            List<Integer> chnNoList = JSONArray.parseArray(select,Integer.class);
            chnNoArray = new int[chnNoList.size()];
            for (int i = 0; i < chnNoList.size(); i++) {
                chnNoArray[i] = chnNoList.get(i);
            }
        }
        return JSON.toJSONString(H5ComtradeUtil.getComtradeData(path, chnNoArray));
    }


    public static String readToString(String fileDirectory, String code)
            throws FileNotFoundException, UnsupportedEncodingException,
            IOException {
        File file = new File(fileDirectory);
        // The buffer is sized from the file length cast to int, and the stream is closed by
        // try-with-resources before decoding. An unknown charset name makes new String throw
        // UnsupportedEncodingException.
        byte[] fileContent = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            in.read(fileContent);
        }
        return new String(fileContent, code);
    }

}
