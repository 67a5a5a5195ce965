/*
 * An empty class that declares no fields, methods or constructors.
 */
package com.example.administrator.xiayidan_rider.feature.register.model;

public class RegisterModel {
}
