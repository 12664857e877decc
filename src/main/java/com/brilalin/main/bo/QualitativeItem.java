/*
 * Adds no members to Items; it only gives those values a distinct type.
 */
package com.brilalin.main.bo;

public class QualitativeItem extends Items {

}
