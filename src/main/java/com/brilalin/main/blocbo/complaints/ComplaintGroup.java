/*
 * Declares a subtype of Items that adds no fields or methods.
 */
package com.brilalin.main.blocbo.complaints;

import com.brilalin.main.blocbo.Items;

public class ComplaintGroup extends Items{

}
