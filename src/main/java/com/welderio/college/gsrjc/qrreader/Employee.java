package com.welderio.college.gsrjc.qrreader;

/** Only the type of QRReaderActivity's unused employees list. */
public class Employee {
}
