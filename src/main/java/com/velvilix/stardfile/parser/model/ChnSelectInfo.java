/*
 * Plain pair of a channel label and a status in public fields; the no-argument constructor leaves
 * both null until the setters run.
 */
package com.velvilix.stardfile.parser.model;

public class ChnSelectInfo {

    public String text;
    public String status;

    public ChnSelectInfo(String name, String status) {
        this.text = name;
        this.status = status;
    }
    
    public ChnSelectInfo(){}

    public void setText(String name) {
        this.text = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
