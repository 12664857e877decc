package com.brilalin.main.blocbo.complaints;

/**
 * Picture attached to a complaint action. No member of it is read in the login data.
 */
public class Image {
}
