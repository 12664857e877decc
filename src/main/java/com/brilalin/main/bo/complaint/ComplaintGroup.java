/*
 * Serializable type that adds no state or behavior beyond Items.
 */
package com.brilalin.main.bo.complaint;

import com.brilalin.main.bo.Items;

import java.io.Serializable;

public class ComplaintGroup extends Items implements Serializable {
}
