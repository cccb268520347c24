/*
 * Boots a Spring application over com.calnelor and supplies the two beans through which code later
 * in a request reads the signed-in user: one shared UserInfoHolder, and a filter that fills it.
 * For each request the filter puts a user into the holder before the rest of the chain runs. It
 * empties the holder in a finally block, so the user is gone once the request ends.
 */
package com.calnelor.example;

import com.calnelor.xplatframework.apimodel.UserInfo;
import com.calnelor.xplatframework.spring.domain.UserInfoHolder;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * 示例应用: 扫描 com.calnelor, 切面、mapper 和 adaptorCoreBillMainService 照原样注册
 **/
@SpringBootApplication(scanBasePackages = "com.calnelor")
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    /**
     * A single holder serves both the filter below, which receives this same bean as its argument,
     * and whatever reads the user later in the request.
     */
    @Bean
    public UserInfoHolder<UserInfo> userInfoHolder() {
        return new UserInfoHolder<>();
    }

    /**
     * Stand-in for the platform's sign-in: the X-Group-Id header is the user's group id; no
     * header, no user. The holder is emptied after each request.
     */
    @Bean
    public OncePerRequestFilter signInFilter(UserInfoHolder<UserInfo> userInfoHolder) {
        return new OncePerRequestFilter() {
            @Override
            protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
                    throws ServletException, IOException {
                // A missing header leaves the holder untouched, so the request runs with no user.
                // A header that is not a whole number makes Long.valueOf throw
                // NumberFormatException before the chain runs.
                String groupId = request.getHeader("X-Group-Id");
                if (groupId != null) {
                    UserInfo userInfo = new UserInfo();
                    userInfo.setGroupId(Long.valueOf(groupId));
                    userInfoHolder.set(userInfo);
                }
                try {
                    chain.doFilter(request, response);
                } finally {
                    // Clearing in finally runs even when a handler throws, so the user set above
                    // never outlives this request.
                    userInfoHolder.clear();
                }
            }
        };
    }
}
