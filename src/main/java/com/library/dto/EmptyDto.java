package com.library.dto;

/** Reply data of calls that return nothing. */
public class EmptyDto {
}
