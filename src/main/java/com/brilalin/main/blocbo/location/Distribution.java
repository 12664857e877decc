package com.brilalin.main.blocbo.location;

/**
 * Distribution entry of an area. No member of it is read.
 */
public class Distribution {
}
