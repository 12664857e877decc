/*
 * Three public String fields that code reads and writes directly, each null until assigned.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

public class RoutList implements Serializable {

 public    String routDate;

    public    String routId;

    public    String routName;

}
