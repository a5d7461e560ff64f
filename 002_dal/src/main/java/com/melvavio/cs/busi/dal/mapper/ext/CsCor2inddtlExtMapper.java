/*
 * Declares the mapper for corporate-to-individual details; the first commit calls none of its
 * members.
 */
package com.melvavio.cs.busi.dal.mapper.ext;


public interface CsCor2inddtlExtMapper {
}
