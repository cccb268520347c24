// Stand-in for the platform's signed-in user.
package com.calnelor.xplatframework.apimodel;

import lombok.Data;

@Data
public class UserInfo {
    private Long groupId;
}
