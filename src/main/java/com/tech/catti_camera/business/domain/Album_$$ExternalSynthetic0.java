/*
 * Declares an empty public class with no fields or methods, only the implicit no-argument
 * constructor.
 */
package com.tech.catti_camera.business.domain;

public class Album_$$ExternalSynthetic0 {
}
