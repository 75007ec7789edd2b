/*
 * Drives the FindRegistration servlet's doGet with Mockito mocks for the request, response, config
 * and context, then checks the outcome. A known number must be stored on the request as a
 * RegistrationBean and forwarded to the display JSP. A bad or unknown number must be written to
 * the response body and never forwarded.
 */
package servlets;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.*;

import conference.RegistrationBean;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;
import org.mockito.ArgumentCaptor;

public class FindRegistrationTest {
	/**
	 * JUnit makes a new instance for each test, so these mocks and the body buffer are shared only
	 * by the get calls within one test.
	 */
	private final RequestDispatcher disp = mock(RequestDispatcher.class);
	private final HttpServletRequest request = mock(HttpServletRequest.class);
	private final HttpServletResponse response = mock(HttpServletResponse.class);
	private final StringWriter body = new StringWriter();

	/**
	 * init must come before doGet so the servlet can reach the mocked context and its dispatcher
	 * for the JSP path.
	 */
	private void get(String confirmnum) throws Exception {
		ServletContext ctx = mock(ServletContext.class);
		when(ctx.getRequestDispatcher("/DisplayRegistration.jsp")).thenReturn(disp);
		ServletConfig config = mock(ServletConfig.class);
		when(config.getServletContext()).thenReturn(ctx);
		// A second call in the same test stubs this again, so the newer value replaces the earlier
		// one.
		when(request.getParameter("confirmnum")).thenReturn(confirmnum);
		// Autoflush makes println calls reach the buffer at once, so the text can be checked
		// without closing the writer.
		when(response.getWriter()).thenReturn(new PrintWriter(body, true));
		FindRegistration servlet = new FindRegistration();
		servlet.init(config);
		servlet.doGet(request, response);
	}

	@Test
	public void foundRegistrationIsForwardedToPage() throws Exception {
		get("2");
		ArgumentCaptor<RegistrationBean> rb = ArgumentCaptor.forClass(RegistrationBean.class);
		verify(request).setAttribute(eq("registration"), rb.capture());
		assertEquals(2, rb.getValue().getConfirmationNumber());
		// The expected name comes from whatever store the servlet searches for confirmation number
		// 2.
		assertEquals("Dana Example", rb.getValue().getName());
		verify(disp).forward(request, response);
	}

	@Test
	public void badOrUnknownNumberPrintsMessage() throws Exception {
		get("abc");
		assertTrue(body.toString().contains("Please enter an all-numeric confirmation number"));
		get("7");
		// The body keeps text from both calls, so checking with contains still finds the second
		// message.
		assertTrue(body.toString().contains("Confirmation number 7 not found!"));
		// Covers both calls, since the same dispatcher mock is used each time.
		verify(disp, never()).forward(any(), any());
	}
}
