/*
 * Stand-in for the maker's CNAPS2 library: the hvps.112 service bean that T24_1000 injects; it calls no member of it.
 */
package com.melvavio.cnaps2.service;

import org.springframework.stereotype.Service;

@Service
public class Hvps112Service {
}
