/*
 * Declares a class with no fields or methods, only the implicit default constructor.
 */
package com.galnotia.master.bean;

public class EmptyBeanOne {
}
