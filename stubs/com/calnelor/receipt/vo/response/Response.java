// Stand-in for the core bill (receipt) service client's response wrapper.
package com.calnelor.receipt.vo.response;

import lombok.Data;

@Data
public class Response<T> {
    private T result;
}
