package com.welderio.college.gsrjc.qrreader;

/** Only the type of QRReaderActivity's unused employeeOps field. */
public class EmployeeOperations {
}
